/*
 * Memberless type, usable as a placeholder value that carries no data.
 */
package app.kino.model;

public class EmptyModel {
}
