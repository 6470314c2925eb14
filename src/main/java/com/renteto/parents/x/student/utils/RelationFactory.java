/*
 * Maps numeric relation codes to Relation objects and display labels; codes 1 to 6 each have their
 * own label and any other code falls into the code-0 catch-all.
 */
package com.renteto.parents.x.student.utils;

import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

import java.util.ArrayList;
import java.util.List;

public class RelationFactory {

  /**
   * Returns a new list on each call, in code order 1 to 6 with code 0 last;
   * RelationSelectorPopupWindow feeds it to its adapter.
   */
  public static List<Relation> createRelations() {
    List<Relation> relations = new ArrayList<Relation>();
    relations.add(new Relation("母亲", 1));
    relations.add(new Relation("父亲", 2));
    relations.add(new Relation("奶奶", 3));
    relations.add(new Relation("爷爷", 4));
    relations.add(new Relation("姥姥", 5));
    relations.add(new Relation("姥爷", 6));
    relations.add(new Relation("其他", 0));
    return relations;
  }

  public static Relation createRelationByCode(String code) {
    // Any text Integer.valueOf cannot parse, including null, falls back to code 0; a parsed number
    // outside 1 to 6 also lands in the default case.
    try {
      return createRelationByCode(Integer.valueOf(code));
    } catch (NumberFormatException e) {
      return createRelationByCode(0);
    }
  }

  public static Relation createRelationByCode(int code) {
    switch (code) {
      case 1:
        return new Relation("母亲", 1);
      case 2:
        return new Relation("父亲", 2);
      case 3:
        return new Relation("奶奶", 3);
      case 4:
        return new Relation("爷爷", 4);
      case 5:
        return new Relation("姥姥", 5);
      case 6:
        return new Relation("姥爷", 6);
      default:
        return new Relation("其他", 0);
    }
  }

  /**
   * Relation codes 1 and 2 share one label pair, 3 and 4 another, 5 and 6 a third; within a pair
   * only sexCode 2 (Female) picks the first label, so Male 1, Others 3 or any other value pick the
   * second. Any other relation code returns the catch-all label whatever the sex.
   */
  public static String getRelationName(int relationCode, int sexCode) {
    switch (relationCode) {
      case 1:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "女儿" : "儿子";
      case 2:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "女儿" : "儿子";
      case 3:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "孙女" : "孙子";
      case 4:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "孙女" : "孙子";
      case 5:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "外孙女" : "外孙";
      case 6:
        return sexCode == SexSelectorPopupWindow.Sex.Female.getCode() ? "外孙女" : "外孙";
      default:
        return "其他";
    }
  }

  /**
   * Returns the same label createRelationByCode uses for the code, without building a Relation.
   */
  public static String getRelationShip(int code) {
    switch (code) {
      case 1:
        return "母亲";
      case 2:
        return "父亲";
      case 3:
        return "奶奶";
      case 4:
        return "爷爷";
      case 5:
        return "姥姥";
      case 6:
        return "姥爷";
      default:
        return "其他";
    }
  }
}
