/*
 * Groups a title with a list of label entries and a separate list of plain label strings; only the
 * nested LablesDTO can be parceled, and it carries each label's name and id.
 */
package com.obtavel.android.checkprice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CSGLableItem {

    private String title;
    private List<LablesDTO> lables;

    /**
     * Set independently of lables; nothing here derives one list from the other or keeps them the
     * same length.
     */
    private List<String> lableString;

    public List<String> getLableString() {
        return lableString;
    }

    public void setLableString(List<String> lableString) {
        this.lableString = lableString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LablesDTO> getLables() {
        return lables;
    }

    public void setLables(List<LablesDTO> lables) {
        this.lables = lables;
    }

    public static class LablesDTO implements Parcelable {
        private String name;
        private String id;

        public LablesDTO() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        /**
         * No file descriptors are written, so the method returns 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name is written before the id, and LablesDTO(Parcel) reads them in that order;
            // any new field must be added at the same position in both.
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        protected LablesDTO(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
        }

        public static final Creator<LablesDTO> CREATOR = new Creator<LablesDTO>() {
            @Override
            public LablesDTO createFromParcel(Parcel source) {
                return new LablesDTO(source);
            }

            @Override
            public LablesDTO[] newArray(int size) {
                return new LablesDTO[size];
            }
        };
    }
}
