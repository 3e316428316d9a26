// Stand-in for the UMeng social SDK's WeChat moments share content (com.umeng.socialize.weixin.media.CircleShareContent):
// the text of a share to the WeChat circle, written to and read from a Parcel.
package com.umeng.socialize.weixin.media;

import android.os.Parcel;

public class CircleShareContent {
	public String text;

	public CircleShareContent(String text) {
		this.text = text;
	}

	public CircleShareContent(Parcel source) {
		this.text = source.readString();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
	}
}
