/*
 * Checked exception carrying only a message, thrown by the OSS upload helpers when a put fails.
 */
package com.renteto.parents.x.utils.oss;

public class MyOSSException extends Exception{
    public MyOSSException(String msg){
        super(msg);
    }
}
