package com.briveRio.voltesupporter.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;

import com.briveRio.voltesupporter.R;
import com.briveRio.voltesupporter.database.DatabaseProvider;

import java.io.IOException;
import java.io.InputStream;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class Utils {

    // Inserts the makers of the bundled model list as the default categories.
    public static void setDefaultCategories(Context context) {
        for (String name : context.getResources().getStringArray(R.array.categories)) {
            ContentValues values = new ContentValues();
            values.put("cat_name", name);
            context.getContentResolver().insert(DatabaseProvider.CATEGORY_CONTENT_URI, values);
        }
    }

    // Inserts one model row for each row of the first sheet of an .xls file in assets: column A
    // the maker, column B the model.
    public static void readExcelFile(Context context, String fileName) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            Workbook workbook = Workbook.getWorkbook(stream);
            Sheet sheet = workbook.getSheet(0);
            for (int i = 0; i < sheet.getRows(); i++) {
                ContentValues values = new ContentValues();
                values.put("cat_id", sheet.getCell(0, i).getContents());
                values.put("sms_content", sheet.getCell(1, i).getContents());
                context.getContentResolver().insert(DatabaseProvider.SMS_CONTENT_URI, values);
            }
            workbook.close();
        } catch (IOException | BiffException e) {
            e.printStackTrace();
        }
    }

    public static Typeface getTypeFace(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/KaoriGel.ttf");
    }
}
