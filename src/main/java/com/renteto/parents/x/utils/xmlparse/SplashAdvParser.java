package com.renteto.parents.x.utils.xmlparse;

/**
 * Parser of the splash advert description. The splash screen keeps a field of this type; the
 * adverts themselves come from the local advert table.
 */
public class SplashAdvParser {
}
