/*
 * Lists the thirteen carousel transition effect names as enum constants.
 */
package com.renteto.parents.x.widget.xbanner.transformers;

/**
 * 轮播特效枚举类
 *
 */
public enum Transformer {
    Default, Alpha, Rotate, Cube, Flip, Accordion, ZoomFade, ZoomCenter,
    ZoomStack, Stack, Depth, Zoom,Scale
}
