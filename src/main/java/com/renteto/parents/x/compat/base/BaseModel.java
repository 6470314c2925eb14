package com.renteto.parents.x.compat.base;

//desc:mvp模式的基类Model
public abstract class BaseModel {
}
