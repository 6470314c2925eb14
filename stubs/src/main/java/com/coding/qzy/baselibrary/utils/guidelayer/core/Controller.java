// Stand-in for the maker's base library (com.coding.qzy.baselibrary): the handle of a guide
// overlay. The app only declares a field of this type and never shows a guide.
package com.coding.qzy.baselibrary.utils.guidelayer.core;

public class Controller {
}
