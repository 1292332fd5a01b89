package app.screen

import android.app.Application
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.playTrack
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The compact avatar player widget (GlanceWidget.Default), placed through the registry while a session plays, shows the track's art as a round (square) avatar. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class CompactAvatarKindTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun removeWidgets() = widgets.removeAll()

    @Test
    fun showsTheRoundAvatar() {
        playTrack(context)

        widgets.placeKind("cba5b84d", 1502)
        val avatar = widgets.awaitBitmap(1502)
        assertEquals(avatar.width, avatar.height)
    }
}
