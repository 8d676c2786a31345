// Stand-in for the GL camera/filter library's sticker entry (a renderer), not that library.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class OptionItem {
    public String name;
    public String dir;

    public OptionItem(String name, String dir) {
        this.name = name;
        this.dir = dir;
    }
}
