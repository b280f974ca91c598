/*
 * Models one selectable theme with a picture URL and a list of filter attributes, each holding a
 * set of option values, and carries the whole tree between Android components as a Parcelable.
 * EquipSetBean writes its own fields and hands the attribute list to Parcel's typed-list helpers,
 * which call ThemeAttrListDTO's CREATOR and writeToParcel. That class writes its option values
 * inline, because AttrValListDTO is not Parcelable. updateConfig walks the same tree to mark
 * chosen options: it matches each attribute's key against a map of key to value id and sets
 * checkExist on the matching values.
 */
package com.obtavel.android.equip.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EquipSetBean implements Parcelable {

    /**
     * themeId
     */
    private int themeId;
    /**
     * themeName
     */
    private String themeName;
    /**
     * themeDesc
     */
    private String themeDesc;
    /**
     * themePicUrl
     */
    private String themePicUrl;

    /**
     * 是否被选中
     */
    private boolean isSelected;

    /**
     * themeAttrList
     */
    private List<ThemeAttrListDTO> themeAttrList;

    /**
     * Reads themeId, themeName, themeDesc and themePicUrl, then a selected byte, then themeAttrList.
     * This must match writeToParcel field for field.
     */
    protected EquipSetBean(Parcel in) {
        themeId = in.readInt();
        themeName = in.readString();
        themeDesc = in.readString();
        themePicUrl = in.readString();
        isSelected = in.readByte() != 0;
        // createTypedArrayList turns a null marker back into null and otherwise builds each
        // element through ThemeAttrListDTO.CREATOR, so that creator must stay in step with
        // ThemeAttrListDTO.writeToParcel.
        themeAttrList = in.createTypedArrayList(ThemeAttrListDTO.CREATOR);
    }

    public static final Creator<EquipSetBean> CREATOR = new Creator<EquipSetBean>() {
        @Override
        public EquipSetBean createFromParcel(Parcel in) {
            return new EquipSetBean(in);
        }

        @Override
        public EquipSetBean[] newArray(int size) {
            return new EquipSetBean[size];
        }
    };

    /**
     * Leaves themeAttrList null, so updateConfig must not be called until a list is set.
     */
    public EquipSetBean() {

    }

    public List<ThemeAttrListDTO> getThemeAttrList() {
        return themeAttrList;
    }

    public String getThemeDesc() {
        return themeDesc;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePicUrl() {
        return themePicUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setThemeAttrList(List<ThemeAttrListDTO> themeAttrList) {
        this.themeAttrList = themeAttrList;
    }

    public void setThemeDesc(String themeDesc) {
        this.themeDesc = themeDesc;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePicUrl(String themePicUrl) {
        this.themePicUrl = themePicUrl;
    }

    /**
     * Marks options as chosen from a map of attribute key to value id. For each attribute whose
     * key is in the map, every value whose valId equals the mapped id gets checkExist 1. Nothing
     * is reset to 0, so other values keep their state. Example: the map {"size": 5} with values of
     * valId 3 and 5 under key "size" leaves the first untouched and marks the second.
     * themeAttrList and each matched attrValList must be non-null, and mapped values must not be
     * null, because the comparison unboxes them.
     */
    public void updateConfig(Map<String, Integer> two) {
        for (ThemeAttrListDTO one : themeAttrList) {
            if (two.containsKey(ThemeAttrListDTO.attrKeyOf(one))) {
                for (ThemeAttrListDTO.AttrValListDTO three : ThemeAttrListDTO.attrValListOf(one)) {
                    // valIdOf returns an int, so the Integer from the map is unboxed and compared
                    // by value, not by reference.
                    if (ThemeAttrListDTO.AttrValListDTO.valIdOf(three) == two.get(ThemeAttrListDTO.attrKeyOf(one))) {
                        three.setCheckExist(1);
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(themeId);
        dest.writeString(themeName);
        dest.writeString(themeDesc);
        dest.writeString(themePicUrl);
        // The boolean goes out as a single byte, 1 or 0, and the constructor reads any nonzero
        // byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(themeAttrList);
    }

    /**
     * 每个筛选的配置
     */
    public static class ThemeAttrListDTO implements Parcelable {

        /**
         * attrType
         */
        private int attrType;
        /**
         * attrName
         */
        private String attrName;
        /**
         * attrDesc
         */
        private String attrDesc;
        /**
         * attrKey
         */
        private String attrKey;
        /**
         * attrColumnNum
         */
        private int attrColumnNum;

        public int getAttrColumnNum() {
            return attrColumnNum;
        }

        public String getAttrDesc() {
            return attrDesc;
        }

        public String getAttrKey() {
            return attrKey;
        }

        public String getAttrName() {
            return attrName;
        }

        public int getAttrType() {
            return attrType;
        }

        public void setAttrColumnNum(int attrColumnNum) {
            this.attrColumnNum = attrColumnNum;
        }

        public void setAttrDesc(String attrDesc) {
            this.attrDesc = attrDesc;
        }

        public void setAttrKey(String attrKey) {
            this.attrKey = attrKey;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrType(int attrType) {
            this.attrType = attrType;
        }

        public List<AttrValListDTO> getAttrValList() {
            return attrValList;
        }

        public void setAttrValList(List<AttrValListDTO> attrValList) {
            this.attrValList = attrValList;
        }

        /**
         * attrValList
         */
        private List<AttrValListDTO> attrValList;

        public ThemeAttrListDTO() {

        }

        /**
         * Field order must match the Parcel constructor: type, name, desc, key, column count, values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(attrType);
            dest.writeString(attrName);
            dest.writeString(attrDesc);
            dest.writeString(attrKey);
            dest.writeInt(attrColumnNum);
            // The count also marks null: -1 means the list was null, so the reader can tell null
            // from empty. Example: two values write 2, then checkExist, valId, valName and valText
            // for the first value, then the same four fields for the second.
            dest.writeInt(attrValList == null ? -1 : attrValList.size());
            if (attrValList != null) {
                // AttrValListDTO is not Parcelable, so its private fields are written here
                // directly. This is allowed because both classes are nested in the same top-level
                // class.
                for (AttrValListDTO v : attrValList) {
                    dest.writeInt(v.checkExist);
                    dest.writeInt(v.valId);
                    dest.writeString(v.valName);
                    dest.writeString(v.valText);
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads in writeToParcel's order, including attrValList.
         */
        protected ThemeAttrListDTO(Parcel in) {
            attrType = in.readInt();
            attrName = in.readString();
            attrDesc = in.readString();
            attrKey = in.readString();
            attrColumnNum = in.readInt();
            // A negative count leaves attrValList null, mirroring the -1 written for a null list.
            // A count of 0 gives an empty list.
            int n = in.readInt();
            if (n >= 0) {
                attrValList = new ArrayList<>(n);
                for (int i = 0; i < n; i++) {
                    AttrValListDTO v = new AttrValListDTO();
                    v.checkExist = in.readInt();
                    v.valId = in.readInt();
                    v.valName = in.readString();
                    v.valText = in.readString();
                    attrValList.add(v);
                }
            }
        }

        public static final Creator<ThemeAttrListDTO> CREATOR = new Creator<ThemeAttrListDTO>() {
            @Override
            public ThemeAttrListDTO createFromParcel(Parcel in) {
                return new ThemeAttrListDTO(in);
            }

            @Override
            public ThemeAttrListDTO[] newArray(int size) {
                return new ThemeAttrListDTO[size];
            }
        };

        /**
         * Static package-private accessors that updateConfig uses to reach the private fields
         * directly; passing null throws a NullPointerException.
         */
        static String attrKeyOf(ThemeAttrListDTO some) {
            return some.attrKey;
        }

        static List<AttrValListDTO> attrValListOf(ThemeAttrListDTO some) {
            return some.attrValList;
        }

        /**
         * 每个配置里的可选属性
         */
        public static class AttrValListDTO {

            /**
             * checkExist
             */
            private int checkExist;
            /**
             * valId
             */
            private int valId;

            /**
             * valName
             */
            private String valName;

            public int getCheckExist() {
                return checkExist;
            }

            public int getValId() {
                return valId;
            }

            public String getValName() {
                return valName;
            }

            public String getValText() {
                return valText;
            }

            /**
             * updateConfig calls this with 1 for a chosen value. checkExist also travels through
             * the parcel with the value's other fields.
             */
            public void setCheckExist(int checkExist) {
                this.checkExist = checkExist;
            }

            public void setValId(int valId) {
                this.valId = valId;
            }

            public void setValName(String valName) {
                this.valName = valName;
            }

            public void setValText(String valText) {
                this.valText = valText;
            }

            /**
             * valText
             */
            private String valText;

            /**
             * True when valText is neither null nor empty, the two cases TextUtils.isEmpty treats
             * as empty.
             */
            public boolean showValText() {
                return !TextUtils.isEmpty(valText);
            }

            static int valIdOf(AttrValListDTO one) {
                return one.valId;
            }
        }
    }
}
