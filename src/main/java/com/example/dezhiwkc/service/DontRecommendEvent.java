/*
 * Declares an empty class with no fields or methods, so only its type can tell it apart.
 */
package com.example.dezhiwkc.service;

public class DontRecommendEvent {

}
