/*
 * Declares an empty public class with no fields, methods or state of its own.
 */
package velrerex.consumer.entity;

public class SearchForm_$$ExternalSynthetic0 {
}
