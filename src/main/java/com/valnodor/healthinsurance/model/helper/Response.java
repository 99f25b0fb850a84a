/*
 * Empty base class that the response models in this document extend.
 */
package com.valnodor.healthinsurance.model.helper;

public class Response {
}
