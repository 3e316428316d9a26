/*
 * A Parcelable creator that rebuilds CircleShareContent objects from a Parcel and allocates typed
 * arrays of them. The untyped interface methods just delegate to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.weixin.media.CircleShareContent;

public class CircleShareContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createCircleShareContent(source);
    }

    public CircleShareContent createCircleShareContent(Parcel source) {
        return new CircleShareContent(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCircleContentArray(size);
    }

    /**
     * The array comes back with every slot null, for the caller to fill.
     */
    public CircleShareContent[] newCircleContentArray(int size) {
        return new CircleShareContent[size];
    }
}
