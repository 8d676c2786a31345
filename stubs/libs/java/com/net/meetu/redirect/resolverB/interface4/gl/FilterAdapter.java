// Stand-in for the GL camera/filter library's filter list (a renderer), not that library: nothing shows it.
package com.net.meetu.redirect.resolverB.interface4.gl;

public class FilterAdapter {
}
