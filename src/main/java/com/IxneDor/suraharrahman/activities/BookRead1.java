/*
 * Loads a PDF with the Android port of PdfBox and shows it in a ListView whose adapter renders a
 * page only when its row is displayed. onCreate opens the document and renderer once and the
 * adapter shares them; onDestroy closes the document. If the file can't be opened, a toast shows
 * and the activity finishes before any view is set.
 */
package com.IxneDor.suraharrahman.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;

/**
 * Shows the PDF from the assets named by the extra fileName, every page in order as an image.
 */
public class BookRead1 extends AppCompatActivity {

    private PDDocument document;
    private PDFRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PdfBox port needs its resource loader initialised with a context before any document
        // is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        String fileName = getIntent().getStringExtra("fileName");
        try {
            document = PDDocument.load(getAssets().open(fileName));
        } catch (IOException e) {
            Toast.makeText(this, "Can't open " + fileName, Toast.LENGTH_LONG).show();
            finish();
            // Without this return, the code would go on to build a renderer on a null document.
            return;
        }
        renderer = new PDFRenderer(document);
        ListView listView = new ListView(this);
        listView.setAdapter(new PageAdapter());
        setContentView(listView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Rows are counted only after a successful load, because the adapter is set only on
            // that path.
            return document.getNumberOfPages();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row can be cast to ImageView because it is the only view type this
            // adapter creates.
            ImageView page = convertView == null ? new ImageView(BookRead1.this) : (ImageView) convertView;
            page.setAdjustViewBounds(true);
            try {
                // Position is the 0-based page index. Scale 2 renders at twice the page size in
                // points, so a 612×792-point page becomes a 1224×1584 bitmap; adjustViewBounds
                // lets the row's height follow that aspect ratio.
                page.setImageBitmap(renderer.renderImage(position, 2));
            } catch (IOException e) {
                // A page that fails to render shows blank rather than the page this recycled view
                // showed before.
                page.setImageBitmap(null);
            }
            return page;
        }
    }
}
