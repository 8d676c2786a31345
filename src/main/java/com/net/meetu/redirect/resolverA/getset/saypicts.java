/*
 * Serializable holder for one picture string, so a list of them can be handed to the picture pager
 * through extras.
 */
package com.net.meetu.redirect.resolverA.getset;

import java.io.Serializable;

/** One picture of a user, passed to the full-screen picture pager. */
public class saypicts implements Serializable {

	private String pict;
	private String url;

	public String getPict() {
		return pict;
	}

	public void setPict(String pict) {
		this.pict = pict;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
