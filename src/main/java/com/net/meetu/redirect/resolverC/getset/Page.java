/*
 * Carries one page of UserProfile rows with its page counts, which are ints that stay 0 until set.
 * current and totle can be written but not read back here. list keeps the reference it is given,
 * so later changes to that list show through getList.
 */
package com.net.meetu.redirect.resolverC.getset;

import java.util.List;

/** One page of a user list and its paging numbers. */
public class Page {

	private int totlePage;
	private int current;
	private int pageNo;
	private int totle;
	private List<UserProfile> list;

	public int getTotlePage() {
		return totlePage;
	}

	public void setTotlePage(int totlePage) {
		this.totlePage = totlePage;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setTotle(int totle) {
		this.totle = totle;
	}

	public List<UserProfile> getList() {
		return list;
	}

	public void setList(List<UserProfile> list) {
		this.list = list;
	}
}
