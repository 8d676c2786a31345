/*
 * Holds a cover URL and a play URL parsed from a play-info JSON response, together with a flag
 * that says whether the video was found.
 */
package app.vod;

public class VideoPlayInfo {

	private String coverUrl;
	private String playUrl;
	private boolean success;

	public VideoPlayInfo(String coverUrl, String playUrl, boolean success){
		this.coverUrl = coverUrl;
		this.playUrl = playUrl;
		this.success = success;
	}
	/**
	 * A Code of "InvalidVideo.NotFound" gives empty strings and success false. Any other body must
	 * contain VideoBase.CoverURL and at least one PlayInfo entry, whose first PlayURL is used;
	 * otherwise json-lib throws.
	 */
	public static VideoPlayInfo parse(String jsonString) {
		net.sf.json.JSONObject root = net.sf.json.JSONObject.fromObject(jsonString);
		if (root.has("Code") && "InvalidVideo.NotFound".equals(root.getString("Code"))){
			return new VideoPlayInfo("",
					"",
					false);
		}
		String coverUrl = root.getJSONObject("VideoBase").getString("CoverURL");
		String playUrl = root.getJSONObject("PlayInfoList").getJSONArray("PlayInfo").getJSONObject(0).getString("PlayURL");
		return new VideoPlayInfo(coverUrl,
				playUrl,
                true);
	}

	public String getCoverUrl() {
		return coverUrl;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getPlayUrl() {
		return playUrl;
	}
  public void setCoverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
  }
  public void setPlayUrl(String playUrl) {
      this.playUrl = playUrl;
  }

	public boolean isSuccess() {
		return success;
	}


}
