/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.example.dezhiwkc.jsonfor;

public class JsonForLoginNew {
}
