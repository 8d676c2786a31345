/*
 * Holds a video's cover URL, id, status, duration and a success flag, built from a JSON response
 * by parse or set directly through the setters.
 */
package app.vod;

public class VideoInfo {

	private String coverUrl;
	private String videoId;
	private String status;
	/**
	 * The duration is kept as the JSON string, not converted to a number.
	 */
	private String duration;
	private boolean success;

	public VideoInfo(String coverUrl, String videoId, String status, String duration, boolean success){
		this.coverUrl = coverUrl;
		this.videoId = videoId;
		this.status = status;
		this.success = success;
		this.duration = duration;
	}
	/**
	 * Reads the "Video" object. The result is marked successful only when Status is "Normal" and a
	 * CoverURL key is present. Any other case keeps the status, sets the other strings to empty
	 * and sets success to false. A missing "Video" or "Status" key makes json-lib throw a
	 * JSONException.
	 */
	public static VideoInfo parse(String jsonString) {
		net.sf.json.JSONObject root = net.sf.json.JSONObject.fromObject(jsonString);
		net.sf.json.JSONObject Video = root.getJSONObject("Video");
		String status = Video.getString("Status");
		if ("Normal".equals(status) && Video.containsKey("CoverURL")){
			return new VideoInfo(Video.getString("CoverURL"),
					Video.getString("VideoId"),
					status,
					Video.getString("Duration"),
					true);
		}
		return new VideoInfo("",
				"",
				status,
			    "",
				false);
	}

	public String getCoverUrl() {
		return coverUrl;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getDuration() {
		return duration;
	}
	
  public void setCoverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
  }

	public String getStatus() {
		return status;
	}
	
	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getVideoId() {
		return videoId;
	}
	
  public void setStatus(String status) {
      this.status = status;
  }
  
  public boolean isSuccess() {
      return success;
  }
	
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
