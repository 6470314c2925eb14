/*
 * Holds one work detail record: twelve text fields, two string lists (imgs and answer_imgs) and
 * five optional media clips. WorkDetail and its nested MediaBean implement Parcelable, so a record
 * can be written to a Parcel and rebuilt; the outer response and ResultBean cannot. WorkDetail
 * writes its strings, then the two lists, then the five MediaBean values in a fixed order, and its
 * Parcel constructor reads them back in that same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkDetailsResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {


        public WorkDetail data;

        public static class WorkDetail implements Parcelable {

            public static final Creator<WorkDetail> CREATOR = new Creator<WorkDetail>() {
                @Override
                public WorkDetail createFromParcel(Parcel in) {
                    return new WorkDetail(in);
                }

                @Override
                public WorkDetail[] newArray(int size) {
                    return new WorkDetail[size];
                }
            };

            public String id;
            public String content;
            public String deadline;
            public String created;
            public String lesson;
            public String student_id;
            public String student_name;
            public String teacher_name;
            public String avatar;
            public String answer_content;
            public String score;
            public  String comment;
            /**
             * imgs and answer_imgs are parcelled with writeStringList, and a null list is read
             * back as null rather than as an empty list.
             */
            public List<String> imgs;
            public List<String> answer_imgs;
            /**
             * The five media slots share one type and any of them may be null. writeParcelable and
             * readParcelable carry a null through unchanged, so code reading these after a round
             * trip must still check for null.
             */
            public MediaBean answer_video;
            public MediaBean answer_audio;
            public MediaBean video;
            public MediaBean audio;
            public MediaBean comment_audio;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(content);
                dest.writeString(deadline);
                dest.writeString(created);
                dest.writeString(lesson);
                dest.writeString(student_id);
                dest.writeString(student_name);
                dest.writeString(teacher_name);
                dest.writeString(avatar);
                dest.writeString(answer_content);
                dest.writeString(score);
                dest.writeString(comment);
                dest.writeStringList(imgs);
                dest.writeStringList(answer_imgs);
                // The five media values must be written in the order answer_video, answer_audio,
                // video, audio, comment_audio, matching the constructor. Because all five share
                // one type, swapping two would exchange clips without raising any error.
                dest.writeParcelable(answer_video, flags);
                dest.writeParcelable(answer_audio, flags);
                dest.writeParcelable(video, flags);
                dest.writeParcelable(audio, flags);
                dest.writeParcelable(comment_audio, flags);

            }

            @Override
            public int describeContents() {
                return 0;
            }

            protected WorkDetail(Parcel in) {
                id = in.readString();
                content = in.readString();
                deadline = in.readString();
                created = in.readString();
                lesson = in.readString();
                student_id = in.readString();
                student_name = in.readString();
                teacher_name = in.readString();
                avatar = in.readString();
                answer_content = in.readString();
                score = in.readString();
                comment = in.readString();
                imgs = in.createStringArrayList();
                answer_imgs = in.createStringArrayList();
                // Passing MediaBean's class loader lets each nested object be located by its
                // stored class name during unparceling.
                answer_video = in.readParcelable(MediaBean.class.getClassLoader());
                answer_audio = in.readParcelable(MediaBean.class.getClassLoader());
                video = in.readParcelable(MediaBean.class.getClassLoader());
                audio = in.readParcelable(MediaBean.class.getClassLoader());
                comment_audio = in.readParcelable(MediaBean.class.getClassLoader());
            }

            /**
             * Leaves every field null, for code that fills the record directly.
             */
            public WorkDetail() {
            }

            /**
             * A media reference made of a url and a duration, both strings, so duration must be
             * parsed before any arithmetic.
             */
            public static class MediaBean implements Parcelable {
                public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
                    @Override
                    public MediaBean createFromParcel(Parcel in) {
                        return new MediaBean(in);
                    }

                    @Override
                    public MediaBean[] newArray(int size) {
                        return new MediaBean[size];
                    }
                };

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes url before duration, and the Parcel constructor below reads them in
                    // the same order.
                    dest.writeString(url);
                    dest.writeString(duration);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public String url;
                public String duration;


                public MediaBean() {
                }

                protected MediaBean(Parcel in) {
                    url = in.readString();
                    duration = in.readString();
                }
            }
        }

    }
}
