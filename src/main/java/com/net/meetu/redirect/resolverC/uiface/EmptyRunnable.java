/*
 * A Runnable whose run does nothing; it only keeps the PayResultHandler2 passed to its
 * constructor.
 */
package com.net.meetu.redirect.resolverC.uiface;

class EmptyRunnable
    implements Runnable
{

    @Override
    public void run()
    {
    }

    final PayResultHandler2 owner;

    EmptyRunnable(PayResultHandler2 payresulthandler)
    {
        owner = payresulthandler;
    }
}
