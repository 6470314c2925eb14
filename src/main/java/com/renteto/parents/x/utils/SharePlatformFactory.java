/*
 * Declares an empty class with no fields or methods.
 */
package com.renteto.parents.x.utils;

public class SharePlatformFactory {
}
