// Stand-in for the UMeng social SDK's WeChat share content (com.umeng.socialize.weixin.media.WeiXinShareContent):
// the text of a share to a WeChat friend, written to and read from a Parcel.
package com.umeng.socialize.weixin.media;

import android.os.Parcel;

public class WeiXinShareContent {
	public String text;

	public WeiXinShareContent(String text) {
		this.text = text;
	}

	public WeiXinShareContent(Parcel source) {
		this.text = source.readString();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
	}
}
