/*
 * Holds one picker level: a title plus a list of Category entries, each with a name and its own
 * list of tag strings.
 */
package com.net.meetu.redirect.resolverC.core;

import java.util.List;

/**
 * getPickerViewText() is the interface's accessor and returns the same value as getTitle().
 */
public class Catalog implements com.bigkoo.pickerview.model.IPickerViewData {
	// 层类名
	private String title;
	// 名称列表
	private List<Category> categories;

	/**
	 * The picker library reads this to label the entry, so the shown text is the title.
	 */
	@Override
	public String getPickerViewText() {
		return title;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}

	public void setCategories(List<Category> paramList) {
		this.categories = paramList;
	}

	public List<Category> getCategories() {
		return this.categories;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Nested entry of a Catalog; the setters store the given lists as they are, with no copy made
	 * here.
	 */
	public static class Category {
		// 名称
		private String name;
		// 标签，每一个名称有多个标签
		private List<String> tags;

		public List<String> getTags() {
			return this.tags;
		}

		public void setName(String paramString) {
			this.name = paramString;
		}

		public void setTags(List<String> paramList) {
			this.tags = paramList;
		}

		public String getName() {
			return this.name;
		}
	}
}
