package com.renteto.parents.x.api.result;

/**
 * Common base of the x.api.result response bodies; each subclass carries its own result.
 */
public class BaseResult {
}
