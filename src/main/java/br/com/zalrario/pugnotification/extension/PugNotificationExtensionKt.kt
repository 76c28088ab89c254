@file:JvmName("PugNotificationExtensionKt")

package br.com.zalrario.pugnotification.extension

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import br.com.zalrario.pugnotification.notification.PugNotification

/**
 * O valor padrão do canal de importância.
 *
 */
private const val DEFAULT_IMPORTANCE_TYPE = 0

/**
 * Obtenha um [PugNotification] e faça a criação da notificação em
 * [NotificationManager].Requer Android Oreo ou superior. Você deve chamar pelo
 * menos uma vez, ela é idempotente.
 *
 * @param id          É o id do canal que deve ser exclusivo dentro do aplicativo.
 * @param name        É o nome do canal.
 * @param description Um descrição do canal visível para o usuário.
 * @param importance  Um valor de um dos cinco níveis de importância definidos, de acordo com a prioridade
 *                    de dados conforme exibido ao usuário. A opção no Oreo ou acima é sempre defina os níveis de importância
 *                    com uma constante da classe [ImportanceType] Ex:
 *                    [ImportanceType.IMPORTANCE_DEFAULT]
 * @param silent      Alguns dispositivos personalizados podem não ouvir valores definidos, então deixamos essa opção
 *                    para você remover silenciosamente o som de alerta do canal.
 *
 * @return O próprio [PugNotification].
 */
fun PugNotification.createNotificationChannel(
        id: String,
        name: String,
        description: String,
        importance: ImportanceType,
        silent: Boolean = false
): PugNotification = run {

    // Notification channels exist only from Oreo on. On older versions nothing is created and the
    // receiver is still returned.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = mContext.getSystemService(NotificationManager::class.java)

        // If the manager service is unavailable, no channel is created and no error is raised.
        notificationManager?.run {
            val channel = NotificationChannel(id, name, importance.id)
            channel.description = description
            // Sound must be cleared before the channel is registered, because the system ignores
            // later sound changes to an existing channel.
            if (silent) channel.setSound(null, null)

            // Inside run the receiver is NotificationManager, so this calls its member method, not
            // this extension.
            createNotificationChannel(channel)
        }
    }

    // The same PugNotification is returned so calls can be chained, whether or not a channel was
    // created.
    this
}
