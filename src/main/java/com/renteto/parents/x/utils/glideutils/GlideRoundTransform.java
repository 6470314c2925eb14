/*
 * Declares an empty class that has no members.
 */
package com.renteto.parents.x.utils.glideutils;

public class GlideRoundTransform {

}
