// Stand-in for the system's media provider (authority "media"), which this host lacks: a run or a test
// registers it (Robolectric.setupContentProvider(MediaProvider.class, "media")). Rows live in a small
// SQLite table; each item's file is <external storage>/<relative_path>/<display name>, created on insert
// (a taken name gets " (n)" added, as on a device). Images, video, audio and the files table of a volume.
// MediaStore.createDeleteRequest is answered with a PendingIntent standing for the system's consent dialog.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class MediaProvider extends ContentProvider {
    /** The action of the consent dialog's intent; its ClipData holds the items to delete. */
    public static final String ACTION_DELETE_REQUEST = "com.android.providers.media.action.DELETE_REQUEST";
    private static final String TABLE = "files";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "standin_media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, "
                    + "mime_type TEXT, relative_path TEXT, _data TEXT, media_type INTEGER, date_added INTEGER, "
                    + "date_modified INTEGER, datetaken INTEGER, _size INTEGER, width INTEGER, height INTEGER, "
                    + "duration INTEGER, orientation INTEGER, bucket_display_name TEXT, is_pending INTEGER DEFAULT 0, "
                    + "title TEXT, volume_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
        return true;
    }

    /** The media type a URI's path names (images, video, audio), or -1 for the files table. */
    private static int mediaTypeOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2) {
            switch (segments.get(1)) {
                case "images": return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case "video": return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                case "audio": return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
                default: return -1;
            }
        }
        return -1;
    }

    /** The row id a URI ends with, or -1. */
    private static long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null) return -1;
        try {
            return Long.parseLong(last);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder();
        int type = mediaTypeOf(uri);
        if (type >= 0) where.append("media_type = ").append(type);
        long id = idOf(uri);
        if (id >= 0) {
            if (where.length() > 0) where.append(" AND ");
            where.append("_id = ").append(id);
        }
        if (selection != null && !selection.isEmpty()) {
            if (where.length() > 0) where.append(" AND ");
            where.append('(').append(selection).append(')');
        }
        return where.length() == 0 ? null : where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No thumbnails are kept: their tables are empty, and a reader falls back to the item itself.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection == null ? new String[0] : projection);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs,
            null, null, sortOrder);
        Context context = getContext();
        if (context != null) cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // For a collection URI this gives the first row's MIME type, or null when no row matches.
        // The platform answers a collection with its directory type, such as
        // vnd.android.cursor.dir/image.
        try (Cursor cursor = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        // When the URI names a collection, the type comes from the URI and the MIME type is never
        // checked against it, and any relative_path is taken. The platform throws
        // IllegalArgumentException when the MIME type does not fit the collection (video/mp4 into
        // images) or the top-level folder is not allowed there (Download/ for images).
        int type = mediaTypeOf(uri);
        String mime = row.getAsString("mime_type");
        if (type < 0 && mime != null) {
            if (mime.startsWith("image/")) type = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            else if (mime.startsWith("video/")) type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            else if (mime.startsWith("audio/")) type = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            else type = MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
        String relative = row.getAsString("relative_path");
        if (relative == null) {
            relative = type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? "Movies/"
                : type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "Pictures/" : "Download/";
        }
        if (!relative.endsWith("/")) relative += "/";
        String name = row.getAsString("_display_name");
        if (name == null) name = String.valueOf(System.currentTimeMillis());
        File file;
        String data = row.getAsString("_data");
        if (data != null) {
            file = new File(data);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(relative);
            file = new File(dir, name);
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int n = 1; file.exists(); n++) file = new File(dir, base + " (" + n + ")" + ext);
        }
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long now = System.currentTimeMillis();
        row.put("_display_name", file.getName());
        row.put("relative_path", relative);
        row.put("_data", file.getAbsolutePath());
        row.put("media_type", type);
        row.put("date_added", now / 1000);
        row.put("date_modified", now / 1000);
        if (!row.containsKey("datetaken")) row.put("datetaken", now);
        row.put("bucket_display_name", parent == null ? "" : parent.getName());
        row.put("volume_name", uri.getPathSegments().isEmpty() ? "external" : uri.getPathSegments().get(0));
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        if (id < 0) return null;
        Uri itemUri = ContentUris.withAppendedId(uri, id);
        notifyChange(itemUri);
        return itemUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only the row changes here: a new _display_name or relative_path leaves the file at _data
        // where it was. The platform renames the file to match.
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] {"_data"}, where, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) new File(path).delete();
            }
        }
        int count = helper.getWritableDatabase().delete(TABLE, where, selectionArgs);
        if (count > 0) notifyChange(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        try (Cursor cursor = query(uri, new String[] {"_data"}, null, null, null)) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
        }
        if (path == null) throw new FileNotFoundException("No item for " + uri);
        File file = new File(path);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        // date_modified is stamped when the file is opened for writing, and _size, width, height
        // and duration are never filled in. The platform scans the written file and updates these
        // columns itself.
        if (mode.contains("w")) {
            ContentValues size = new ContentValues();
            size.put("date_modified", System.currentTimeMillis() / 1000);
            helper.getWritableDatabase().update(TABLE, size, "_data = ?", new String[] {path});
        }
        return descriptor;
    }

    /**
     * MediaStore.createDeleteRequest's call: the items come as ClipData, the answer is the consent dialog's
     * PendingIntent. Whoever plays the system answers it: on consent it deletes the items through this
     * provider and returns RESULT_OK, on refusal RESULT_CANCELED.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) return super.call(method, arg, extras);
        Intent consent = new Intent(ACTION_DELETE_REQUEST);
        consent.setClipData(extras.getParcelable(MediaStore.EXTRA_CLIP_DATA, ClipData.class));
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, consent,
            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) context.getContentResolver().notifyChange(uri, null);
    }
}
