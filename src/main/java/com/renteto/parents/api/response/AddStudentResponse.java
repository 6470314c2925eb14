/*
 * Response whose result carries only a student identifier, as a string.
 */
package com.renteto.parents.api.response;

public class AddStudentResponse extends BaseResponse {


    public StudentInfo result;

    public static class StudentInfo {


        public String student_id;
    }
}
