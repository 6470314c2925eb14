package com.renteto.parents.api.response;

/**
 * Wraps the CourseCommentBean from AppConfigResponse so it can be turned into JSON by itself.
 */
public class CommentTPLConfig {

    private AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean comment;

    public AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean getComment() {
        return comment;
    }

    public void setComment(AppConfigResponse.ResultBean.TemplateBean.CourseCommentBean comment) {
        this.comment = comment;
    }
}
