/*
 * Binds FeaturedGoodsAdapter.ViewHolder's fields to its layout: three lists of four views each,
 * built from ids numbered 0 to 3, plus eight single views looked up one by one with
 * findRequiredView and castView. unbind sets all eleven fields to null, so the holder's views are
 * usable only between the two calls.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class FeaturedGoodsAdapter$ViewHolder$$ViewBinder<T extends FeaturedGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each list keeps the id order 0 to 3, so index i of featuredCategories, icons and
    // featuredCategoryNames holds the views whose ids end in i; for example, index 2 gives
    // featuredCategory2, icon2 and featuredCategoryName2.
    target.featuredCategories = ButterKnife.Finder.<RelativeLayout>listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory0, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory1, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory2, "field 'featuredCategories'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.featuredCategory3, "field 'featuredCategories'"));
    target.icons = ButterKnife.Finder.<ImageView>listOf(
        finder.<ImageView>findRequiredView(source, R.id.icon0, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon1, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon2, "field 'icons'"),
        finder.<ImageView>findRequiredView(source, R.id.icon3, "field 'icons'"));
    target.featuredCategoryNames = ButterKnife.Finder.<TextView>listOf(
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName0, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName1, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName2, "field 'featuredCategoryNames'"),
        finder.<TextView>findRequiredView(source, R.id.featuredCategoryName3, "field 'featuredCategoryNames'"));
    // The list field featuredCategories and the id featuredCategories are different things: this
    // id goes to featuredCategoriesContainer, while the list is built from featuredCategory0 to
    // featuredCategory3.
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    target.featuredCategoriesContainer = finder.castView(view, R.id.featuredCategories, "field 'featuredCategoriesContainer'");
    view = finder.findRequiredView(source, R.id.anchor, "field 'anchor'");
    target.anchor = finder.castView(view, R.id.anchor, "field 'anchor'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    // The two featured classes are separate fields numbered 0 and 1, not a list, each with a name
    // and a logo.
    view = finder.findRequiredView(source, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    target.featuredClass0Name = finder.castView(view, R.id.featuredClass0Name, "field 'featuredClass0Name'");
    view = finder.findRequiredView(source, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    target.featuredClass1Name = finder.castView(view, R.id.featuredClass1Name, "field 'featuredClass1Name'");
    view = finder.findRequiredView(source, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    target.featuredClass0Logo = finder.castView(view, R.id.featuredClass0Logo, "field 'featuredClass0Logo'");
    view = finder.findRequiredView(source, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    target.featuredClass1Logo = finder.castView(view, R.id.featuredClass1Logo, "field 'featuredClass1Logo'");
    view = finder.findRequiredView(source, R.id.moreGoodsAction, "field 'moreGoodsAction'");
    target.moreGoodsAction = finder.castView(view, R.id.moreGoodsAction, "field 'moreGoodsAction'");
  }

  /**
   * Clearing a list field drops the whole list at once; its views are not cleared one by one.
   */
  @Override public void unbind(T target) {
    target.featuredCategories = null;
    target.icons = null;
    target.featuredCategoryNames = null;
    target.featuredCategoriesContainer = null;
    target.anchor = null;
    target.goodsName = null;
    target.featuredClass0Name = null;
    target.featuredClass1Name = null;
    target.featuredClass0Logo = null;
    target.featuredClass1Logo = null;
    target.moreGoodsAction = null;
  }
}
