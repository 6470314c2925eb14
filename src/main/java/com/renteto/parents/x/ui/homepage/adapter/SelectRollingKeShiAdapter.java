/*
 * Declares an empty adapter class with no members.
 */
package com.renteto.parents.x.ui.homepage.adapter;

public class SelectRollingKeShiAdapter{
}
