/*
 * Declares an empty class with no fields or methods.
 */
package com.renteto.parents.x.config;

public class AppKeyConfig {
}
