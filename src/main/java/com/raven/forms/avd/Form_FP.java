/*
 * Declares an empty public class with no fields or methods.
 */
package com.raven.forms.avd;

public class Form_FP  {

}
