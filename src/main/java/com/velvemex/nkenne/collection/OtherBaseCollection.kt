/*
 * Keeps a shared list of items, each recording the InsertForms that contributed it. Subclasses
 * supply single-item insert, and handleInsertion merges a new item into the first existing match
 * or appends it. clear(form) undoes one form's contribution. A Mutex serialises handleInsertion,
 * clear(form) and remove, while get and clear() touch the list without it.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.BaseInsertForm
import com.velvemex.nkenne.data.InsertForm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

abstract class OtherBaseCollection<T : BaseInsertForm>
{
       private val  mutex = Mutex()
       val dispatcher: CoroutineDispatcher = Dispatchers.Default
       val items = mutableListOf<T>()

        abstract suspend fun insert(t: T, form: InsertForm)

       open suspend fun insert(items: List<T>, form: InsertForm)
       {
              items.forEach {
                     insert(it, form)
              }
       }

       // Updates the first matching item and attaches the form to it, or adds the new item with the form.
       protected suspend fun handleInsertion(predicate: (T) -> Boolean, t: T, form: InsertForm,
                                                                                          onUpdate: (target: T) -> Unit)
       {
              withContext(dispatcher)
              {
                     // The lock is held across the lookup and the add, so two concurrent inserts
                     // of the same item cannot both append it.
                     mutex.withLock {
                            get(predicate).firstOrNull()
                                   ?.let {
                                          onUpdate(it)
                                          it.insertForms.add(form)
                                   }
                                   ?: let {
                                          t.insertForms.add(form)
                                          items.add(t)
                                   }
                     }
              }
       }

       // Detaches the form from every item and drops the items that are left without forms.
       open fun clear(form: InsertForm): Boolean
       {
              // runBlocking blocks the calling thread until the lock is free.
              return runBlocking {
                     mutex.withLock {
                            items.removeIf {
                                   // An item is dropped only if it held this form and has none
                                   // left. Tracing forms {A, B}: clear(A) keeps it with {B}, then
                                   // clear(B) removes it.
                                   it.insertForms.remove(form) && it.insertForms.isEmpty()
                            }
                     }
              }
       }

       fun clear()
       {
              items.clear()
       }

       open suspend fun remove(predicate: (T) -> Boolean): Boolean
       {
              return mutex.withLock { items.removeIf { predicate(it) } }
       }

       /**
        * Returns a new filtered list. It must not lock the mutex, because handleInsertion calls it
        * while holding that non-reentrant lock.
        */
       open suspend fun get(predicate: (item: T) -> Boolean): List<T> = withContext(dispatcher)
       {
              items.filter { predicate(it) }
       }
}
