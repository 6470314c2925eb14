/*
 * Parcelable model of one goods item. It mixes server fields kept as strings, many of them 0/1
 * flags held as "0" or "1" text, with numeric fields price, discountPrice, count, status and type,
 * plus two UI flags, isChecked and isEditing. writeToParcel and the Parcel constructor form a
 * pair: thirty-two values are written and read back by position, so both lists must change
 * together. STATUS_INVALID and STATUS_VALID are the two values of status.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsBeanResponse implements Parcelable {

    public static final int STATUS_INVALID = 0;
    public static final int STATUS_VALID = 1;

    public String goods_id; //'商品id',
    public String goods_name; //'商品名称',
    public String start_date; //'购买时间',
    public String end_date; //'截止时间',
    public String total; //'可售数量',
    public String saled; //'已售数量',
    public String cost; //'成本',
    public String mall_cost; //商城售价
    public String open_date; //'开班日期',
    public String is_enforce; //'强制上课  0 否 1 是',
    public String retreat_rule;  //'退费规则',
    public String is_audition; //'是否允许试听 0 否 1 是',
    public String is_transfer; //'是否允许转班 0 否 1 是',
    public String is_shelf; //'上架状态  0下架 1上架',
    public String is_status; //'精品状态  0否 1是',
    public String address; //'上课地点',
    public String books_sum; //'购买课本',
    public String nearest; //'最近上课日期，如果最近日期小于当天则显示',
    public String original_price; //'原价',
    public String package_price; //'一口价',
    public String id;
    public String name; //'商户课程班级名称',
    public String imageLogo;  //图片
    public String desc;   //描述
    public String is_overdue; //'是否过期 0 否 1 是',
    public double price;
    public double discountPrice;
    public int count;   //数量
    public int status;  // 商品状态 0失效 1有效
    public int type;
    public boolean isChecked;   //是否选中
    public boolean isEditing;   //是否编辑状态

    /**
     * Empty constructor for building an item field by field; numbers start at 0 and booleans at
     * false.
     */
    public GoodsBeanResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: the 24 strings from goods_id to desc, then price and discountPrice
        // as doubles, and count, status and type as ints. is_overdue follows; it is declared
        // before price but written after type. The two booleans come last.
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
        dest.writeString(this.total);
        dest.writeString(this.saled);
        dest.writeString(this.cost);
        dest.writeString(this.mall_cost);
        dest.writeString(this.open_date);
        dest.writeString(this.is_enforce);
        dest.writeString(this.retreat_rule);
        dest.writeString(this.is_audition);
        dest.writeString(this.is_transfer);
        dest.writeString(this.is_shelf);
        dest.writeString(this.is_status);
        dest.writeString(this.address);
        dest.writeString(this.books_sum);
        dest.writeString(this.nearest);
        dest.writeString(this.original_price);
        dest.writeString(this.package_price);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageLogo);
        dest.writeString(this.desc);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.is_overdue);
        // Each boolean goes as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the write order. Reading an int where a double was written would misplace
     * every later value, so keep the two lists in step.
     */
    protected GoodsBeanResponse(Parcel in) {
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
        this.total = in.readString();
        this.saled = in.readString();
        this.cost = in.readString();
        this.mall_cost = in.readString();
        this.open_date = in.readString();
        this.is_enforce = in.readString();
        this.retreat_rule = in.readString();
        this.is_audition = in.readString();
        this.is_transfer = in.readString();
        this.is_shelf = in.readString();
        this.is_status = in.readString();
        this.address = in.readString();
        this.books_sum = in.readString();
        this.nearest = in.readString();
        this.original_price = in.readString();
        this.package_price = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.imageLogo = in.readString();
        this.desc = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.count = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.is_overdue = in.readString();
        this.isChecked = in.readByte() != 0;
        this.isEditing = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field the Parcelable contract uses to rebuild the object from a
     * Parcel; newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<GoodsBeanResponse> CREATOR = new Creator<GoodsBeanResponse>() {
        @Override
        public GoodsBeanResponse createFromParcel(Parcel source) {
            return new GoodsBeanResponse(source);
        }

        @Override
        public GoodsBeanResponse[] newArray(int size) {
            return new GoodsBeanResponse[size];
        }
    };
}
