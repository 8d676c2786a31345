// Stand-in for the GL camera/filter library's sticker entry (a renderer), not that library.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class CharmItem {
    public String name;
    public String resName;
}
