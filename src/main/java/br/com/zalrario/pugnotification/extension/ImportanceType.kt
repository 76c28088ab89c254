package br.com.zalrario.pugnotification.extension

import android.app.NotificationManager
import android.os.Build

/**
 * Below Oreo every entry except IMPORTANCE_NONE gets id 0. IMPORTANCE_NONE reads the platform
 * constant on every version. So ids only tell levels apart on Oreo and later, and below it
 * IMPORTANCE_HIGH.id equals IMPORTANCE_NONE.id.
 */
enum class ImportanceType(val id: Int) {

    /**
     * O valor de importância ainda não foi definido.
     *
     */
    IMPORTANCE_UNSPECIFIED(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationManager.IMPORTANCE_UNSPECIFIED else 0),

    /**
     * Um valor de importância usado para cancelar um canal de notificação.
     *
     */
    IMPORTANCE_NONE(NotificationManager.IMPORTANCE_NONE),

    /**
     * Um valor de importância padrão. Este valor é para notificações tratadas no sistema
     * e pode soar e ter a notificação exibida visualmente.
     *
     */
    IMPORTANCE_DEFAULT(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationManager.IMPORTANCE_DEFAULT else 0),

    /**
     * Um valor de importância mínimo. Este valor está em segundo plano e não apresenta
     * e apenas ocultará que possui uma notificação.
     *
     */
    IMPORTANCE_MIN(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 0 else NotificationManager.IMPORTANCE_MIN),

    /**
     * Um valor de importância baixo. Este valor está em segundo plano e não soa, mas
     * exibirá a notificação na bandeja.
     *
     */
    IMPORTANCE_LOW(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 0 else NotificationManager.IMPORTANCE_LOW),

    /**
     * Um valor de importância alto. Este valor está em foreground e soa, pode ter
     * um comportamento remanescente chamado intrusão.
     *
     */
    IMPORTANCE_HIGH(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 0 else NotificationManager.IMPORTANCE_HIGH),

    /**
     * Um valor de importância máximo. Este valor está em foreground, em soa, pode ter
     * o comportamento remanescente chamado intrusão.
     *
     */
    IMPORTANCE_MAX(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationManager.IMPORTANCE_MAX else 0)
}
