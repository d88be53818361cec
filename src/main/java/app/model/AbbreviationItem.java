/*
 * Plain holder with public fields; database queries return lists of these.
 */
package app.model;

/**
 * One row of the database: an abbreviation and its full form, or a category, which sets only name.
 */
public class AbbreviationItem {
  public String name;
  public String fullForm;
}
