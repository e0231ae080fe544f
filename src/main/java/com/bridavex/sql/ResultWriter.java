package com.bridavex.sql;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * ResultWriter
 * 
 * Writes string content to files named by format type.
 */
public class ResultWriter
{
  private ResultWriter()
  {
  }

  /**
   * The file is named from yesterday's day, month and two-digit year (dd-MM-yy), followed by the
   * extension for formatType.
   */
  public static void write(String content, String directory, int formatType) throws IOException
  {
    String filename = directory;
    // A separator is added when missing, so "out" and "out/" both give "out/" plus the name.
    if (!filename.endsWith("/"))
      filename = directory + "/";
    //write yesterday's date for the file into the name
    Calendar calendarDay = Calendar.getInstance();
    calendarDay.setTime(new Date(System.currentTimeMillis()));
    calendarDay.add(Calendar.DAY_OF_MONTH,-1);
    // The date is formatted to text, with the English month names the parser reads, and parsed back
    // to get midnight. getYear() counts from 1900, so subtracting 100 gives two digits for the years
    // 2000 to 2099.
    Date date = new Date(new SimpleDateFormat("dd-MMM-yyyy '12:00:00 AM'", Locale.US).format(calendarDay.getTime()));
    String day = "" + date.getDate();
    if (day.length() < 2)
      day = "0" + day;
    String month = (date.getMonth() + 1) + "";
    if (month.length() < 2)
      month = "0" + month;
    String year = (date.getYear() - 100) + "";
    if (year.length() < 2)
      year = "0" + year;
    filename += day + "-" + month + "-" + year;
    switch (formatType)
    {
    case ResultFormatter.HTML:
      filename += ".html";
      break;
    case ResultFormatter.PIPE:
      filename += ".txt";
      break;
    case ResultFormatter.CSV:
      filename += ".csv";
      break;
    default:
      filename += ".txt";
      break;
    }
    File f = new File(filename);
    // A file of the same name is overwritten.
    FileOutputStream outStream = new FileOutputStream(f);
    try
    {
      outStream.write(content.getBytes());
      outStream.flush();
    }
    finally
    {
      outStream.close();
    }

  }

  /**
   * The extension is appended to savefilename, so the name passed in should not carry one.
   */
  public static void write(String content, String directory, String savefilename, int formatType) throws IOException
  {
    String filename = directory;
    if (!filename.endsWith("/"))
      filename = directory + "/";
    filename += savefilename;
    switch (formatType)
    {
    case ResultFormatter.HTML:
      filename += ".html";
      break;
    case ResultFormatter.PIPE:
      filename += ".txt";
      break;
    case ResultFormatter.CSV:
      filename += ".csv";
      break;
    default:
      filename += ".txt";
      break;
    }
    File f = new File(filename);
    FileOutputStream outStream = new FileOutputStream(f);
    try
    {
      outStream.write(content.getBytes());
      outStream.flush();
    }
    finally
    {
      outStream.close();
    }

  }

}
