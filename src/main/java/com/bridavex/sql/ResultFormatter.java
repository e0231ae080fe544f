/*
 * Turns a list of column names plus a list of rows, each a list of strings, into one text document
 * as an HTML table, pipe-delimited lines or quoted comma-separated lines. The public format
 * methods dispatch on a type constant to a private builder; the header/footer overloads replace
 * the built-in HTML page wrapper and heading row with caller text. Only the plain HTML builder
 * writes column names; the others ignore them. An unknown type yields an empty string, and a null
 * or empty row list yields no rows.
 */
package com.bridavex.sql;

import java.util.ArrayList;

/**
 * ResultFormatter
 * 
 * Formats text from an arraylist into different formats of output. Currently,
 * HTML, Pipe and CSV output. To use, pass two
 * arraylists. The first arraylist is an arraylist of column names. The second
 * arraylist is an arraylist of column rows. A row is any arbitrarily sized
 * arraylist of Strings.
 */
public class ResultFormatter
{
  /**
   * Holds only static members, so the private constructor blocks instances.
   */
  private ResultFormatter()
  {
  }
  /**
   * COMMA and CSV share the value 2.
   */
  public static final int HTML  = 0;
  public static final int PIPE  = 1;
  public static final int COMMA = 2;
  public static final int CSV   = 2;

  public static String format(ArrayList columnNames, ArrayList columnValues, int formatType)
  {
    switch (formatType)
    {
    case HTML:
      return htmlFormat(columnNames, columnValues);
    case PIPE:
      return pipeFormat(columnNames, columnValues);
    // COMMA equals CSV, so a COMMA request also lands here; Java rejects duplicate case labels, so
    // only one of them can be listed.
    case CSV:
      return csvFormat(columnNames, columnValues);
    // Any other value, negative ones included, returns an empty string rather than throwing.
    default:
      return "";
    }
  }
  
  public static String format(ArrayList columnNames, ArrayList columnValues, String header, String footer, int formatType)
  {
    switch (formatType)
    {
    case HTML:
      return htmlFormat(columnNames, columnValues, header, footer);
    case PIPE:
      return pipeFormat(columnNames, columnValues, header, footer);
    case CSV:
      return csvFormat(columnNames, columnValues, header, footer);
    default:
      return "";
    }
  }
  

  
  /******************************************************************/
  /*   This section contains the formatting wrapper functions       */
  /******************************************************************/
  private static String htmlFormat(ArrayList columnNames, ArrayList columnValues)
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<html>\n");
    sb.append("  <head>\n");
    sb.append("    <title>");
    sb.append("Exported File");
    sb.append("    </title>\n");
    sb.append("  </head>\n");
    sb.append("  <body>\n");
    sb.append("    <table border=\"1\">\n");
    sb.append("      <tr>\n");
    // write the headers of the columns
    for (int j = 0; j < columnNames.size(); j++)
    {
      sb.append("        <td>");
      // Each element is cast to String, so a non-String entry throws ClassCastException; a null
      // entry prints as the text null.
      sb.append((String) columnNames.get(j));
      // The eight spaces before the closing tag end up inside the cell content.
      sb.append("        </td>\n");
    }
    sb.append("      </tr>\n");
    // write the values 
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        sb.append("      <tr>\n");
        // Cells per row follow each row's own size, not the column count, so a short row gives a
        // short table row.
        for (int j = 0; j < values.size(); j++)
        {
          sb.append("        <td>");
          sb.append((String) values.get(j));
          sb.append("        </td>\n");
        }
        sb.append("      </tr>\n");
      }
    }
    sb.append("    </table>\n");
    sb.append("  </body>\n");
    sb.append("</html>");
    return sb.toString();
  }
  
  private static String htmlFormat(ArrayList columnNames, ArrayList columnValues, String header, String footer)
  {
    StringBuffer sb = new StringBuffer();
    // Only tr and td rows are written between header and footer, so any html, table or heading-row
    // markup has to come from them.
    sb.append(header);
    sb.append("\n");
    // write the values 
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        sb.append("      <tr>\n");
        for (int j = 0; j < values.size(); j++)
        {
          sb.append("        <td>");
          sb.append((String) values.get(j));
          sb.append("        </td>\n");
        }
        sb.append("      </tr>\n");
      }
    }
    sb.append(footer);
    sb.append("\n");
    return sb.toString();
  }
  
  /**
   * pipeFormat
   * 
   * format output to pipe delimited text.
   * @param columnNames
   * @param columnValues
   */
  private static String pipeFormat(ArrayList columnNames, ArrayList columnValues)
  {
    StringBuffer sb = new StringBuffer();
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        for (int j = 0; j < values.size(); j++)
        {
          sb.append((String) values.get(j));
          // The separator goes only between cells: row [a, b, c] gives a|b|c, and an empty row
          // gives just a newline.
          if (j != (values.size() - 1))
            sb.append("|");
        }
        sb.append("\n");
      }
    }
    return sb.toString();
  }
  
  private static String pipeFormat(ArrayList columnNames, ArrayList columnValues, String header, String footer)
  {
    StringBuffer sb = new StringBuffer();
    // Unlike the HTML variant, no newline follows the header or footer, so the header must end its
    // own line if rows are to start on a fresh one.
    sb.append(header);
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        for (int j = 0; j < values.size(); j++)
        {
          sb.append((String) values.get(j));
          if (j != (values.size() - 1))
            sb.append("|");
        }
        sb.append("\n");
      }
    }
    sb.append(footer);
    return sb.toString();
  }
  
  /**
   * csvFormat
   * 
   * format output to comma separated text that is quoted.
   * @param columnNames
   * @param columnValues
   */
  private static String csvFormat(ArrayList columnNames, ArrayList columnValues)
  {
    StringBuffer sb = new StringBuffer();
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        for (int j = 0; j < values.size(); j++)
        {
          // Every cell is wrapped in quotes: row [x, say "hi"] becomes "x","say ""hi""" then a
          // newline. String.valueOf lets non-String cells print without a cast, and a null cell
          // becomes the quoted text null.
          sb.append("\"");
          // A quote inside a value is doubled, as CSV reads it.
          sb.append(String.valueOf(values.get(j)).replace("\"", "\"\""));
          // All but the last cell get the closing quote and comma together; the last gets only the
          // closing quote.
          if (j != (values.size() - 1))
            sb.append("\",");
          else
            sb.append("\"");
        }
        sb.append("\n");
      }
    }
    return sb.toString();
  }
  
  private static String csvFormat(ArrayList columnNames, ArrayList columnValues, String header, String footer)
  {
    StringBuffer sb = new StringBuffer();
    // Header and footer are written verbatim without newlines, as in the pipe variant.
    sb.append(header);
    if (columnValues != null && columnValues.size() > 0)
    {
      for (int i = 0; i < columnValues.size(); i++)
      {
        ArrayList values = (ArrayList) columnValues.get(i);
        for (int j = 0; j < values.size(); j++)
        {
          sb.append("\"");
          // A quote inside a value is doubled, as CSV reads it.
          sb.append(String.valueOf(values.get(j)).replace("\"", "\"\""));
          if (j != (values.size() - 1))
            sb.append("\",");
          else
            sb.append("\"");
        }
        sb.append("\n");
      }
    }
    sb.append(footer);
    return sb.toString();
  }

}
