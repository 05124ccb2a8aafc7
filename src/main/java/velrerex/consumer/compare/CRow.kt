/*
 * Marker interface with no members, implemented here by Header, Desc and Prop.
 */
package velrerex.consumer.compare

interface CRow
