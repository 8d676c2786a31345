/*
 * Runnable that calls loadProvinceData on the ResultHandler's activity; ResultHandler runs it on a
 * new thread.
 */
package com.net.meetu.redirect.resolverA.uiface;

class ReloadTask implements Runnable {
   final ResultHandler handler;

   ReloadTask(ResultHandler handler) {
      this.handler = handler;
   }

   @Override
   public void run() {
      this.handler.activity.loadProvinceData();
   }
}
