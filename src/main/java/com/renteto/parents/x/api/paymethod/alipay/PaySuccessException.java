/*
 * Carries no data; checkPayResult throws a fresh instance to signal a successful payment.
 */
package com.renteto.parents.x.api.paymethod.alipay;

public class PaySuccessException extends Exception {
}
