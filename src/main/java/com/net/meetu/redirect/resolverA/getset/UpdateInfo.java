/*
 * Holds one entry of the update-check reply as plain strings, filled by UpdateInfoParser through
 * the setters. getStatus and getVersion are second names for getUpdateFlag and getApkVersion and
 * read the same fields, so a change to either field shows through both names.
 */
package com.net.meetu.redirect.resolverA.getset;

/** The reply to the app update check. */
public class UpdateInfo {

	private String updateFlag;
	private String apkVersion;
	private String downloadUrl;
	/**
	 * When filled by UpdateInfoParser this is read with optString, so it is an empty string rather
	 * than null if the reply has no updatetest key.
	 */
	private String updateTest;

	public String getUpdateFlag() {
		return updateFlag;
	}

	public String getStatus() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getApkVersion() {
		return apkVersion;
	}

	public String getVersion() {
		return apkVersion;
	}

	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getUpdateTest() {
		return updateTest;
	}

	public void setUpdateTest(String updateTest) {
		this.updateTest = updateTest;
	}
}
