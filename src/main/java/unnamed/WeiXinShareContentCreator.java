/*
 * A Parcelable creator that rebuilds WeiXinShareContent objects from a Parcel and allocates typed
 * arrays of them. The untyped interface methods delegate to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class WeiXinShareContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createWeiXinContent(source);
    }

    public WeiXinShareContent createWeiXinContent(Parcel source) {
        return new WeiXinShareContent(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newWeiXinContentArray(size);
    }

    /**
     * The array comes back with every slot null, for the caller to fill.
     */
    public WeiXinShareContent[] newWeiXinContentArray(int size) {
        return new WeiXinShareContent[size];
    }
}
