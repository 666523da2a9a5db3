/*
 * Gives subclasses static input and preferences that are rebuilt before every test, so no stubbing
 * or stored setting leaks from one test into the next. loadNatives tries the natives once per
 * class. Tests drive touches through touch, hold and release, which restub the shared Input mock,
 * and reach private fields with get.
 */
package com.lannovio.engine;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs tests against mocked Gdx.app, graphics (480x800, no GL20), gl, input, audio and net, with
 * real files and natives. Where the natives can't load on this processor, the tests are skipped.
 */
public abstract class GdxTest {
    /**
     * Set once per class; when false, the assumption in mockGdx makes JUnit skip each test instead
     * of failing it.
     */
    private static boolean natives;
    protected static Input input;
    protected static Preferences preferences;
    /**
     * Answered live by getDeltaTime, so a test can change it partway through; mockGdx sets it back
     * to 0.1 before each test.
     */
    protected static float delta = 0.1f;

    @BeforeClass
    public static void loadNatives() {
        try {
            GdxNativesLoader.load();
            natives = true;
        } catch (Throwable t) {
            natives = false;
        }
    }

    @Before
    public void mockGdx() throws IOException {
        Assume.assumeTrue("libGDX natives don't load on this processor", natives);
        Gdx.app = mock(Application.class);
        when(Gdx.app.getType()).thenReturn(ApplicationType.Desktop);
        File file = File.createTempFile("prefs", ".xml");
        // Only the file's name is kept: the file is deleted, so the preferences start empty and
        // nothing carries over to the next test.
        file.delete();
        file.deleteOnExit();
        preferences = new LwjglPreferences(new FileHandle(file));
        when(Gdx.app.getPreferences("com.quarotix.vocabulary")).thenReturn(preferences);
        // stubOnly mocks record no calls, which saves memory over many frames, but they can't be
        // verified.
        Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
        when(Gdx.graphics.getWidth()).thenReturn(480);
        when(Gdx.graphics.getHeight()).thenReturn(800);
        // thenAnswer reads delta on every call rather than once at stubbing time.
        when(Gdx.graphics.getDeltaTime()).thenAnswer(i -> delta);
        Gdx.gl10 = mock(GL10.class, withSettings().stubOnly());
        // Gdx.gl and Gdx.gl10 are the same mock, so code that clears the screen through either
        // reaches one object.
        Gdx.gl = Gdx.gl10;
        input = mock(Input.class, withSettings().stubOnly());
        Gdx.input = input;
        // RETURNS_MOCKS makes calls such as newSound hand back further mocks, so loaded sounds can
        // be played without audio hardware.
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
        Gdx.net = mock(Net.class);
        Gdx.files = new LwjglFiles();
        delta = 0.1f;
    }

    /** Pointer 0 goes down at x, y from the top left, as on the screen. */
    protected static void touch(int x, int y) {
        // justTouched stays true until hold() or release() restubs it, so a test calls hold after
        // one frame to model a finger held down.
        when(input.justTouched()).thenReturn(true);
        when(input.isTouched()).thenReturn(true);
        when(input.isTouched(0)).thenReturn(true);
        when(input.getX()).thenReturn(x);
        when(input.getY()).thenReturn(y);
        when(input.getX(0)).thenReturn(x);
        when(input.getY(0)).thenReturn(y);
    }

    protected static void hold() {
        when(input.justTouched()).thenReturn(false);
    }

    protected static void release() {
        hold();
        // Only pointer 0 and the pointer-less queries are cleared; a test that stubbed another
        // pointer clears it itself.
        when(input.isTouched()).thenReturn(false);
        when(input.isTouched(0)).thenReturn(false);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object o, String name) {
        try {
            // getDeclaredField sees only the runtime class's own fields, so an inherited private
            // field throws, and that is turned into an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
