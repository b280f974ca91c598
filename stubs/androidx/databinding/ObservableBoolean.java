/*
 * Stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not served): holds one boolean
 * and tells its callbacks when set() changes it.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Parcelable, Serializable {
    private boolean value;

    /**
     * The library's class also takes Observable dependencies whose changes it passes on; this stub
     * has no such constructor.
     */
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value ? 1 : 0);
    }

    public static final Parcelable.Creator<ObservableBoolean> CREATOR = new Parcelable.Creator<ObservableBoolean>() {
        @Override
        public ObservableBoolean createFromParcel(Parcel source) {
            return new ObservableBoolean(source.readInt() == 1);
        }

        @Override
        public ObservableBoolean[] newArray(int size) {
            return new ObservableBoolean[size];
        }
    };
}
