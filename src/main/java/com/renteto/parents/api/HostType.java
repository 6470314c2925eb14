/*
 * Integer codes 1 to 4 for four host variants, with TYPE_COUNT equal to the highest code.
 */
package com.renteto.parents.api;

public class HostType {
    public final static int BaoNaoHaoOldVersion = 1;
    public final static int BaoNaoHaoNewVersion = 2;
    public final static int BaoNaoHaoNewVersion_II = 3;
    public final static int BaoNaoHaoNewVersion_III = 4;
    public final static int TYPE_COUNT = 4;
}
