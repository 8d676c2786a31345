// Stand-in for the GL camera/filter library's sticker list (a renderer), not that library: nothing shows it.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class CharmAdapter {
    public void refresh() {
    }
}
